/*
 * Declares access to a message's MessageDetails and whether it is initialized.
 */
package app.core;

public interface MessageInfoProvider {

  MessageDetails getMessageInfo();

  boolean isInitialized();
}
