/*
 * Labels position 0 with a description text and every other position as a chapter word plus
 * number; getPage reverses this and throws on any other text.
 */
package com.ixvotix.apps.libraries.Paging;

public class PagingSpinnerNovelReaderText implements PagingSpinnerTextProvider {
    static final String DEFAULT_CHAPTER = "ตอน";
    static final String DEFAULT_INSTRUCT_TEXT = "คำอธิบายเรื่อง";


    @Override
    public String getItemString(int position) {
        return position == 0? DEFAULT_INSTRUCT_TEXT : DEFAULT_CHAPTER+ " " + position;
    }
    @Override
    public int getPage(String word) {
        if(word.equals(DEFAULT_INSTRUCT_TEXT))
            return 0;
        return Integer.parseInt(word.split(" ")[1]);
    }
}
