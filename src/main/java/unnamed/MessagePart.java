package unnamed;

import androidx.fragment.app.Fragment;

/** The fragment that a MessageBuilder (fragment transaction) places. */
public class MessagePart extends Fragment {
}
