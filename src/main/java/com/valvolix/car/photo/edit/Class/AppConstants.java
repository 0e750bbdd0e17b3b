package com.valvolix.car.photo.edit.Class;

import com.valvolix.car.photo.edit.R;

/**
 * Folder names under <external storage>/<app name>, the text colours, and the drawables of the
 * editor's and filter screen's strips.
 */
public class AppConstants {
    /**
     * Swatch colours, hex without '#'. A tapped swatch applies textColors at the same index, so
     * both name the same colours in the same order.
     */
    public static String[] colorCodes = {"FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "3F51B5",
            "2196F3", "00BCD4", "4CAF50", "CDDC39", "FFEB3B", "FF9800", "795548", "9E9E9E"};
    public static String[] textColors = colorCodes;

    /**
     * Saved pictures live in one folder, which My Creations lists and deletes from.
     */
    public static String creationFolderName = "My Creation";
    public static String creationDir = creationFolderName;
    public static String saveFolder = creationFolderName;

    /**
     * Downloaded backgrounds: <app name>/Download/<category>/<picture>. The download screen
     * writes and checks under separator, the lists check under downloadDir: one folder.
     */
    public static String downloadDir = "/Download/";
    public static String separator = downloadDir;
    public static String downloadFolder = downloadDir;
    /**
     * Sticker packs unpack into <app name>/Stickers/<pack>; their thumbnails go to
     * <app name>/Thumbs.
     */
    public static String stickerDir = "/Stickers/";
    public static String thumbDir = "/Thumbs";

    public static int[] stickers = {R.drawable.carphoto_palladium_sticker1, R.drawable.carphoto_palladium_sticker2,
            R.drawable.carphoto_palladium_sticker3, R.drawable.carphoto_palladium_sticker4};
    public static int[] frameEffects = {R.drawable.carphoto_palladium_frame1, R.drawable.carphoto_palladium_frame2,
            R.drawable.carphoto_palladium_frame3};
    public static int[] magazineFrames = {R.drawable.carphoto_palladium_magazine_frame1,
            R.drawable.carphoto_palladium_magazine_frame2, R.drawable.carphoto_palladium_magazine_frame3};
    public static int[] overlayItems = {R.drawable.carphoto_palladium_overlay1, R.drawable.carphoto_palladium_overlay2,
            R.drawable.carphoto_palladium_overlay3};
    public static int[] pixelItems = {R.drawable.carphoto_palladium_pixel1, R.drawable.carphoto_palladium_pixel2,
            R.drawable.carphoto_palladium_pixel3};
    /**
     * One thumbnail per filter: FilterAdapter draws filter n on item n.
     */
    public static int[] filterItems = {R.drawable.carphoto_palladium_filter_thumb, R.drawable.carphoto_palladium_filter_thumb,
            R.drawable.carphoto_palladium_filter_thumb, R.drawable.carphoto_palladium_filter_thumb,
            R.drawable.carphoto_palladium_filter_thumb, R.drawable.carphoto_palladium_filter_thumb,
            R.drawable.carphoto_palladium_filter_thumb, R.drawable.carphoto_palladium_filter_thumb,
            R.drawable.carphoto_palladium_filter_thumb, R.drawable.carphoto_palladium_filter_thumb,
            R.drawable.carphoto_palladium_filter_thumb, R.drawable.carphoto_palladium_filter_thumb,
            R.drawable.carphoto_palladium_filter_thumb};
}
