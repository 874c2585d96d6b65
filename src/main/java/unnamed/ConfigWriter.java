/*
 * Declares a typed sink for keyed record values. Each method writes one value under an IntKeyed
 * key and signals failure with WriteException. writeBundle writes a whole descriptor and signals
 * failure with DescriptorException instead.
 */
package unnamed;

import unnamed.IdConfig.IntKeyed;

public interface ConfigWriter extends FileReader2 {
  void writeInt(IntKeyed key, int data) throws EventException.WriteException;

  void writeLong(IntKeyed key, long data) throws EventException.WriteException;

  /**
   * Takes a long just like writeLong, so the separate method is the only thing that marks the
   * value as a timestamp.
   */
  void writeTimestamp(IntKeyed key, long data) throws EventException.WriteException;

  void writeString(IntKeyed key, String data) throws EventException.WriteException;

  void writeEnum(IntKeyed key, Enum<?> data) throws EventException.WriteException;

  void writeUrl(IntKeyed key, String data) throws EventException.WriteException;

  /**
   * Takes a boxed Boolean, so callers may pass null, unlike writeFlag's primitive.
   */
  void writeBoolean(IntKeyed key, Boolean data) throws EventException.WriteException;

  void writeShort(IntKeyed key, short data) throws EventException.WriteException;

  void writeFlag(IntKeyed key, boolean data) throws EventException.WriteException;

  void writeName(IntKeyed key, String data) throws EventException.WriteException;

  void writeTag(IntKeyed key, String data) throws EventException.WriteException;

  void writeFloat(IntKeyed key, float data) throws EventException.WriteException;

  void writeLabel(IntKeyed key, String data) throws EventException.WriteException;

  void writeBundle(Descriptor<?> descriptor) throws EventException.DescriptorException;

  void writeByte(IntKeyed key, byte data) throws EventException.WriteException;
}
