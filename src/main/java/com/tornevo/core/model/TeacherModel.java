/*
 * Holds name as well as separate firstName and lastName fields; the class never joins them or
 * checks them against each other.
 */
package com.tornevo.core.model;

// A teacher: id and names.
public class TeacherModel {
    private String id;
    private String name;
    private String firstName;
    private String lastName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
