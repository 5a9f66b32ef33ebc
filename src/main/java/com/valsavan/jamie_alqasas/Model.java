/*
 * Holds one story record as five strings: name, title, description, search and stmp. The adapters
 * read its getters to fill the rows and the story dialog.
 */
package com.valsavan.jamie_alqasas;

public class Model {
    String name,title,description,search,stmp;

    /**
     * Empty constructor, used when the database maps a record onto this class.
     */
    public Model(){

    }

    public Model(String name, String title, String description,String search,String stmp) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.search = search;
        this.stmp = stmp;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSearch() {
        return search;
    }

    public String getStmp() {
        return stmp;
    }
}
