package app.core;

/**
 * 字段元数据接口
 * @param <T> 消息类型
 */
public abstract class FieldSchema<T, B> {

    /**
     * 获得类型化Builder
     */
    public abstract B newBuilder();

    /**
     * long 值和 tagNumber 对应，添加到builder中
     */
    public abstract void putLong(B buider, int tagNumber, long value);

    /**
     * 属性值和 tagNumber 对应，添加到builder中
     */
    public abstract void putObject(B builder, int tagNumber, ByteSequence obj);

    public abstract void mergeInto(Object dst, T src);

    public abstract void writeTo(T message, ProtoWriter output) throws ByteOutput.OutOfSpaceException;

    public abstract T toMessage(Object builder);

    public abstract void mergeFromBuilder(Object dst, B builder);

    public abstract void writeFields(T message, ProtoWriter output) throws ByteOutput.OutOfSpaceException;

    /**
     * 合并两个message的内容
     * @param firstMessage
     * @param secondMessage
     */
    public abstract T mergeMessages(T firstMessage, T secondMessage);

    public abstract void makeImmutable(Object message);

    /**
     * 获取消息中字节数量
     * @param message
     */
    public abstract int getSerializedSize(T message);

    /**
     * 获取不可识别字段的序列化空间
     * @param message
     */
    public abstract int getUnknownSize(T message);

}
