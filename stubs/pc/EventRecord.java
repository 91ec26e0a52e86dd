/* Stand-in for an event handed to an EventConsumer. */
package pc;

public class EventRecord {
}
