/*
 * A long setting kept in the public field value and exposed through the double-based preference
 * API. Text input is parsed three ways: as-is, trimmed, or through the optional NumberFormat.
 * Every parse failure becomes a PARSE_INT preference error.
 */
package unnamed;

import java.text.NumberFormat;
import java.text.ParseException;

public final class LongSetting extends DoublePreference {
  public LongSetting(){
    super();
    value = 0;
    format = null;
  }

  public LongSetting(long iVal){
    super();
    setValue(iVal);
    format = null;
  }

  @Override
  public Long getBoxedValue() {
    return Long.valueOf(value);
  }

  @Override
  public double getValue() {
    return value;
  }

  /**
   * The cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2. NaN becomes 0.
   */
  @Override
  public void setValue(double d) {
    value = (long)d;
  }

  @Override
  public boolean isSet() {
    return false;
  }

  public void setValue(long iVal) {
    value = iVal;
  }

  public long value;

  /**
   * Catches any Throwable, so a null string also ends as a PARSE_INT error.
   */
  public final void parseTrimmed(String s) throws ConfigKey.PreferenceException {
    try {
      value = Long.parseLong(s.trim());
    } catch (Throwable e) {
      throw ConfigKey.PreferenceException.ParseErrorKind.PARSE_INT.create(e, s);
    }
  }

  @Override
  public String toString() {
    return Long.toString(value);
  }

  @Override
  public String asString() { return Long.toString(value); }

  /**
   * There is no trimming here: " 12" fails, while parseTrimmed accepts it as 12.
   */
  @Override
  public void setFromString(String s) throws ConfigKey.PreferenceException {
    try {
      value = Long.parseLong(s);
    }
    catch(NumberFormatException e){
      throw ConfigKey.PreferenceException.ParseErrorKind.PARSE_INT.create(e, s);
    }
  }

  public NumberFormat format = null;
  @Override
  public String formatted(){ return (format != null) ? format.format(value) : Long.toString(value); }

  @Override
  public void parseFormatted(String formatted) throws ConfigKey.PreferenceException {
    // Empty input resets value to 0 instead of failing.
    if(CommonUtils.isEmptyString(formatted))
    {
      value=0;
      return;
    }
    if(format == null)
    {
      parseTrimmed(formatted);
      return;
    }

    try {
      // NumberFormat.parse can stop at the first unparsable character, so "12abc" yields 12;
      // longValue drops any fraction.
      value = format.parse(formatted).longValue();
    } catch (ParseException e) {
      throw ConfigKey.PreferenceException.ParseErrorKind.PARSE_INT.create(e, formatted);
    }
  }
}
