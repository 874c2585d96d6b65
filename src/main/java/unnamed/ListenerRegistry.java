/*
 * Declares connect and disconnect, replacing the item set, and adding four kinds of listeners
 * typed by T.
 */
package unnamed;

import java.util.Set;

public interface ListenerRegistry<T extends y22> {
	void connect();

	void disconnect();

	void setItems(Set<? extends x22<T>> items);

	void addFilterListener(z22.f<T> listener);

	void addCompleteListener(z22.d<T> listener);

	void addErrorListener(z22.c<T> listener);

	void addStateListener(z22.e<T> listener);
}
