package model;

import java.io.Serializable;

/**
 * One chat message; date groups the messages of one conversation.
 */
public class ChatMessage implements Serializable {
    public String text;
    public String date;
    public boolean isUser;
    public boolean liked;
    public boolean feedbackGiven;

    public ChatMessage(String text, String date, boolean isUser) {
        this.text = text;
        this.date = date;
        this.isUser = isUser;
    }
}
