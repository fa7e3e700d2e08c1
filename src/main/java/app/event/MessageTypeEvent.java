/*
 * Event carrying an int type code and a payload, both fixed at construction; the payload may be
 * null.
 */
package app.event;

public class MessageTypeEvent<T> extends EventMessage {

    private int messageType;
    private T data;

    public MessageTypeEvent( int messageType, T data) {
        this.messageType = messageType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getMessageType() {
        return messageType;
    }






}
