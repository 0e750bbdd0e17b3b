package com.valvolix.car.photo.edit.Class;

import java.io.Serializable;

/**
 * One background picture of a category: the full picture and its thumbnail.
 */
public class CategoryItem implements Serializable {
    private final String imageUrl;
    private final String thumbnailUrl;

    public CategoryItem(String imageUrl, String thumbnailUrl) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
