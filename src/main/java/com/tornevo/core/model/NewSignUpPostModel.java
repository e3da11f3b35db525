/*
 * Carries the sign-up form values as eleven string fields, set once through the full constructor
 * and read back through getters. There are no setters, so an instance built with the no-argument
 * constructor keeps every field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// The details a new user signs up with.
public class NewSignUpPostModel {
    private String email;
    private String password;
    private String phone;
    private String name;
    /**
     * Gson writes and reads this field under the key "username" whatever its Java name, so
     * renaming the field leaves the wire format unchanged.
     */
    @SerializedName("username")
    private String userName;
    private String state;
    private String district;
    private String gender;
    /**
     * Height, weight and date of birth are kept as strings exactly as given, with no parsing or
     * unit checks here.
     */
    private String height;
    private String weight;
    private String dob;

    public NewSignUpPostModel() {
    }

    public NewSignUpPostModel(String email, String password, String phone, String name, String userName, String state, String district, String gender, String height, String weight, String dob) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.userName = userName;
        this.state = state;
        this.district = district;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getDob() {
        return dob;
    }
}
