/*
 * Describes one home screen tile by its type, title, image, colours, radius and gradient settings,
 * all strings. Two tiles are equal when all ten fields match. hashCode uses the same ten fields,
 * so equal tiles land in the same bucket of a hash set or map.
 */
package com.tornevo.core.model;

import java.util.Objects;

// A home screen tile: its type, title, image and colours.
public class Tile {
    private String type;
    private String title;
    private String image;
    private String imageColor;
    private String textColor;
    private String backgroundColor;
    private String backgroundRadius;
    private String gradientStartColor;
    private String gradientEndColor;
    private String gradientAngle;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getImageColor() {
        return imageColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundRadius() {
        return backgroundRadius;
    }

    public String getGradientStartColor() {
        return gradientStartColor;
    }

    public String getGradientEndColor() {
        return gradientEndColor;
    }

    public String getGradientAngle() {
        return gradientAngle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also accepts subclasses and rejects null, so equals(null) returns
        // false before any cast.
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile tile = (Tile) o;
        // Objects.equals treats two nulls as equal, so tiles that both lack the same fields still
        // match. Tiles that differ only in gradientAngle, say "45" and "90", are unequal.
        return Objects.equals(type, tile.type) && Objects.equals(title, tile.title)
                && Objects.equals(image, tile.image) && Objects.equals(imageColor, tile.imageColor)
                && Objects.equals(textColor, tile.textColor) && Objects.equals(backgroundColor, tile.backgroundColor)
                && Objects.equals(backgroundRadius, tile.backgroundRadius)
                && Objects.equals(gradientStartColor, tile.gradientStartColor)
                && Objects.equals(gradientEndColor, tile.gradientEndColor)
                && Objects.equals(gradientAngle, tile.gradientAngle);
    }

    @Override
    public int hashCode() {
        // Any field added to equals must be added here too, or equal tiles could hash differently.
        return Objects.hash(type, title, image, imageColor, textColor, backgroundColor, backgroundRadius,
                gradientStartColor, gradientEndColor, gradientAngle);
    }
}
