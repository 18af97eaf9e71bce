package com.bravazo.sadapmilenial.Model;

import java.util.Date;

/**
 * One chat message; its time is set when it is made.
 */
public class ChatMessage {

    private String messageText;
    private String messageUser;
    private long messageTime;

    public ChatMessage(String messageText, String messageUser) {
        this.messageText = messageText;
        this.messageUser = messageUser;
        // Milliseconds since the epoch, taken from the device clock when the message is built.
        messageTime = new Date().getTime();
    }

    /**
     * For Firebase, which builds messages read from the database.
     */
    public ChatMessage() {
    }

    public String getMessageText() {
        return messageText;
    }

    public String getMessageUser() {
        return messageUser;
    }

    public long getMessageTime() {
        return messageTime;
    }
}
