/*
 * Keeps a category's name together with its list of pictures; the list reference is stored as
 * passed, so later changes by the caller show through getItems.
 */
package com.valvolix.car.photo.edit.Class;

import java.util.ArrayList;

/**
 * A named category of background pictures.
 */
public class StickerCategory {
    private final String name;
    private final ArrayList<CategoryItem> items;

    public StickerCategory(String name, ArrayList<CategoryItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CategoryItem> getItems() {
        return items;
    }
}
