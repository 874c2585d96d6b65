// Stand-in for an ads SDK internal (a survey trigger with its settings), which can't be had here.
package unnamed;

public class SurveyTrigger {
    public final Settings settings = new Settings();

    public static class Settings {
        public int mode;
    }
}
