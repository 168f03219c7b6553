package com.elvemex.wongtaisin321;

/**
 * One history row: its text and its ID.
 */
public class AskWhatHistory {
    public String itemName;
    public String itemID;

    public AskWhatHistory(String itemName, String itemID) {
        this.itemName = itemName;
        this.itemID = itemID;
    }
}
