package com.tv1.live.model;

/**
 * One job of a department, with its url and its place in the list.
 */
public class SingleItemModel {
    private String name, url;
    private int position;

    public SingleItemModel(String name, String url, int position) {
        this.name = name;
        this.url = url;
        this.position = position;
    }

    public String getName() {
        return name;
    }
}
