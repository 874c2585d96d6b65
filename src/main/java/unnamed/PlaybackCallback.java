/*
 * Receives playback start and stop, plus play and buffering progress.
 */
package unnamed;

public interface PlaybackCallback {
  void onPlaybackStart();

  void onPlaybackStop();

  void onPlaybackProgress(int playbackPosition, int playbackDuration, int bufferedPosition, int bufferedDuration);
}
