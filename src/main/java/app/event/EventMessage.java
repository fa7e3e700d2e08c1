/*
 * Empty abstract base that event types such as MessageTypeEvent extend.
 */
package app.event;

public abstract class EventMessage {
}
