/*
 * Contract for a message handler that exposes schemas, flags and settings and merges data from a
 * MessageInput.
 */
package app.core;

public interface MessageCodec extends Codec {
    TreeNode getFieldSchema();

    int getFlags();

    ByteString getSettings();

    TreeNode getSchema();

    void mergeFrom(MessageInput input) throws MessageInput.InvalidInputException;
}
