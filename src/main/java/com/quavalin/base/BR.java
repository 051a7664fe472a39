/*
 * Holds a fixed table of int identifiers, one per property name, with _all at 0 and every other
 * name following in alphabetical order with consecutive values, so the 64 constants cover 0 to 63
 * with no gaps or repeats.
 */
package com.quavalin.base;

@SuppressWarnings("unused")
public class BR {
    /**
     * _all comes before the alphabetical run and takes 0, the only value not tied to a single
     * property name.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int addCoverUrl = 2;
    public static final int avatar = 3;
    public static final int bAdapter = 4;
    public static final int beans = 5;
    public static final int beginLiveTime = 6;
    public static final int blur = 7;
    public static final int click = 8;
    public static final int clickImpl = 9;
    public static final int clickListener = 10;
    public static final int coin = 11;
    public static final int config = 12;
    public static final int data = 13;
    public static final int desc = 14;
    public static final int diamonds = 15;
    public static final int emptyItem = 16;
    public static final int entity = 17;
    public static final int evaluate = 18;
    public static final int followStatus = 19;
    /**
     * The numbered item names sort after item and before itemIcon, so they hold 26 to 29 in order,
     * and item takes 25 just ahead of them.
     */
    public static final int force = 20;
    public static final int gender = 21;
    public static final int hAdapter = 22;
    public static final int index = 23;
    public static final int isSelect = 24;
    public static final int item = 25;
    public static final int item1 = 26;
    public static final int item2 = 27;
    public static final int item3 = 28;
    public static final int item4 = 29;
    public static final int itemIcon = 30;
    public static final int itemTitle = 31;
    public static final int labelEntity = 32;
    public static final int like = 33;
    public static final int lock = 34;
    public static final int mergeUrl = 35;
    public static final int moduleAdapter = 36;
    public static final int money = 37;
    public static final int mostLength = 38;
    public static final int name = 39;
    public static final int number = 40;
    public static final int one = 41;
    public static final int openBeauty = 42;
    public static final int overTime = 43;
    public static final int position = 44;
    public static final int privacy = 45;
    public static final int profile = 46;
    public static final int realRes = 47;
    public static final int realText = 48;
    public static final int recordState = 49;
    public static final int scrollOnCenter = 50;
    public static final int secret = 51;
    public static final int select = 52;
    public static final int state = 53;
    public static final int tabClick = 54;
    public static final int three = 55;
    public static final int title = 56;
    public static final int totalAudienceNum = 57;
    public static final int translate = 58;
    public static final int two = 59;
    public static final int user = 60;
    public static final int view = 61;
    public static final int visibility = 62;
    /**
     * vm is last and holds the highest value, 63. A name added in its alphabetical place would
     * shift every later value up by one, so code that keeps the raw numbers rather than the names
     * would no longer match.
     */
    public static final int vm = 63;
}
