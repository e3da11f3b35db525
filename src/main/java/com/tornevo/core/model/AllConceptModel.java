/*
 * Read-only concept entry with id, name and logo. It has no setters or filling constructor, so the
 * fields stay null unless set directly, as Gson does.
 */
package com.tornevo.core.model;

// A concept of a course topic.
public class AllConceptModel {
    private String conceptid;
    private String concept_name;
    private String concept_logo;

    public String getConceptid() {
        return conceptid;
    }

    public String getConcept_name() {
        return concept_name;
    }

    public String getConcept_logo() {
        return concept_logo;
    }
}
