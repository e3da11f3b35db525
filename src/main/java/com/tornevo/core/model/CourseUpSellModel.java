/*
 * Holds one add-on item as five strings and gives it value equality, so two instances with the
 * same field values match in sets, maps and list lookups.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

// An item offered with a course at a discount.
public class CourseUpSellModel implements Serializable {
    private String id;
    private String title;
    private String image;
    private String price;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Compares all five fields with Objects.equals, so two null fields count as equal; instanceof
     * also accepts subclasses and rejects null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourseUpSellModel)) {
            return false;
        }
        CourseUpSellModel that = (CourseUpSellModel) o;
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(image, that.image)
                && Objects.equals(price, that.price) && Objects.equals(discountPrice, that.discountPrice);
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects share a hash code;
     * changing either method alone would break that rule.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, image, price, discountPrice);
    }
}
