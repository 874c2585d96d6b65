/*
 * Abstract, chainable builder for a message made of MessagePart objects. Each mutator returns a
 * MessageBuilder so calls can be chained, getFlags and getCount report state, and clear resets it.
 * How parts are stored and what the index arguments mean is left to subclasses.
 */
package unnamed;

public abstract class MessageBuilder {
   public abstract MessageBuilder setAttachmentWithText(int index, MessagePart part, String text);

   public abstract MessageBuilder addItem(MessagePart part);

   public abstract MessageBuilder setSender(MessagePart part);

   public abstract MessageBuilder setAttachment(int index, MessagePart part);

   public abstract MessageBuilder setTextFor(MessagePart part, String text);

   public abstract MessageBuilder removeAt(int index);

   public abstract int getFlags();

   public abstract int getCount();

   public abstract MessageBuilder setItemAt(int index, MessagePart part);

   public abstract MessageBuilder addRecipient(MessagePart part);

   public abstract MessageBuilder setText(String text);

   public abstract void clear();
}
