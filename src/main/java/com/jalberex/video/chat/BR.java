package com.jalberex.video.chat;

/**
 * Ids of the app's data-binding variables, with the values the binding classes and adapters use
 * (setVariable(25, item) in AlbumAdapter, the ids in FragmentMineBindingImpl.setVariable); model is
 * the row of the greeting editor's item bindings; click is the princess video page's button listener;
 * productInfo is the discount dialog's product; settings is the beauty popup's [unnamed.BeautifySettings].
 */
public class BR {
    public static final int _all = 0;
    public static final int albumAdapter = 1;
    public static final int click = 7;
    public static final int clickListener = 8;
    public static final int profile = 21;
    public static final int item = 25;
    public static final int loverAdapter = 29;
    public static final int model = 30;
    public static final int privateAlbumAdapter = 40;
    public static final int productInfo = 41;
    public static final int settings = 45;
    public static final int showAdapter = 48;
}
