package com.valvolix.car.photo.edit.Class;

/**
 * One online sticker pack: its zip, its grid thumbnail, its name and its larger preview.
 */
public class BackgroundItem {
    private final String zipUrl;
    private final String thumbUrl;
    private final String name;
    private final String previewUrl;

    public BackgroundItem(String zipUrl, String thumbUrl, String name, String previewUrl) {
        this.zipUrl = zipUrl;
        this.thumbUrl = thumbUrl;
        this.name = name;
        this.previewUrl = previewUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * The pack folder: the zip's file name without its extension, the same name that the
     * downloader unpacks into and that the saved thumbnail carries.
     */
    public String getFolderName() {
        String file = zipUrl.substring(zipUrl.lastIndexOf('/') + 1);
        return file.substring(0, file.lastIndexOf('.'));
    }
}
