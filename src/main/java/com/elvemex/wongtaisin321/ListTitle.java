/*
 * Holds one public title string and can be used where an Item is expected.
 */
package com.elvemex.wongtaisin321;

public class ListTitle implements Item
{
    public String title;
 
    public ListTitle() {
    }
 
    public ListTitle(String title) 
    {
        super();
        this.title = title;
    }
}
