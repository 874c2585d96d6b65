package unnamed;

/** Anything that shows as a (translated) text. */
public interface TextSource {
    String text();
}
