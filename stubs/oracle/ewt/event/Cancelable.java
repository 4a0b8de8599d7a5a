// Replacement for the UI toolkit's interface of an event whose action can be cancelled.
package oracle.ewt.event;

public interface Cancelable
{
  void cancel();
}
