package ru.lanlatix.domofon.DB;

import java.util.ArrayList;

/**
 * The intercoms listed on the main screen; pic_id N shows drawable picN.
 */
public class DomofonCodeList {

    public ArrayList<DomofonItem> getItems() {
        ArrayList<DomofonItem> items = new ArrayList<>();
        // This order fixes the main screen rows: the tests open row 0 as Vizit, 1 Cyfral, 2
        // Metakom and 3 Eltis.
        items.add(new DomofonItem("Vizit", "Домофоны Vizit", 1));
        items.add(new DomofonItem("Cyfral", "Домофоны Cyfral", 2));
        items.add(new DomofonItem("Metakom", "Домофоны Metakom", 3));
        items.add(new DomofonItem("Eltis", "Домофоны Eltis", 4));
        return items;
    }
}
