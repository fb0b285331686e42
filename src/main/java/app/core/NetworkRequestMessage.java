/*
 * Protocol-buffer style message with twenty known fields. writeTo and getSerializedSize walk the
 * same fields in the same ascending tag order and skip each field still at its default: zero, a
 * null or empty string, an empty byte array, a null message, false, or 180000 for expiration. Both
 * finish with the ProtoMessage part, so the size matches what is written as long as the two
 * methods are edited together. equals and hashCode cover every field plus unknownFields, and
 * clone, copy and duplicate all return the deep copy built by cloneDeep.
 */
package app.core;

import java.util.Arrays;

public final class NetworkRequestMessage extends ProtoMessage implements Cloneable {
    public long timestamp = 0L;
    public long sequenceNumber = 0L;
    public String login = "";
    public int platform = 0;
    public String sessionToken = "";
    /**
     * items starts as Entry.emptyArray() and flags as EMPTY_INTS, so on a fresh message the loops
     * below see zero-length arrays rather than null.
     */
    public Entry[] items = Entry.emptyArray();
    public byte[] signature = ProtoArrays.EMPTY_BYTES;
    public Header header = null;
    public byte[] nonce = ProtoArrays.EMPTY_BYTES;
    public String keyId = "";
    public String deviceId = "";
    public ArrayFieldsMessage arrayFields = null;
    public String locale = "";
    /**
     * 180000 is the default that writeTo and getSerializedSize both compare against, so a message
     * left at this value sends no field 15; changing it here means changing both checks.
     */
    public long expiration = 180000L;
    public Extras extras = null;
    public byte[] checksum = ProtoArrays.EMPTY_BYTES;
    public String deviceName = "";
    public int[] flags = ProtoArrays.EMPTY_INTS;
    public Metadata metadata = null;
    public boolean enabled = false;

    public NetworkRequestMessage() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) throws ProtoException, MessageUtil.WriteException {
        // Fields go out in ascending tag number, not in declaration order: 1, 2, 3, 4, 6, 7, 8, 9,
        // 11, 13, 14, 15, 16, 17, 18, 20, 23, 24, 25, 26. getSerializedSize must add each one
        // under the same condition, or the length it reports will not match the bytes written
        // here.
        long j = this.timestamp;
        if (j != 0) {
            codedOutput.writeInt64(1, j);
        }
        String str = this.login;
        // A null string and an empty string are both treated as unset and produce no bytes.
        if (str != null && !str.equals("")) {
            codedOutput.writeString(2, this.login);
        }
        Entry[] entryArr = this.items;
        if (entryArr != null && entryArr.length > 0) {
            int i = 0;
            while (true) {
                Entry[] entryArr2 = this.items;
                if (i >= entryArr2.length) {
                    break;
                }
                Entry entry = entryArr2[i];
                // Null slots in items are skipped, so a three-slot array with one null writes only
                // two field-3 entries.
                if (entry != null) {
                    codedOutput.writeMessage(3, entry);
                }
                i++;
            }
        }
        byte[] bArr = this.signature;
        byte[] bArr2 = ProtoArrays.EMPTY_BYTES;
        // The comparison is by content, so any zero-length array counts as unset, not only the
        // shared EMPTY_BYTES instance; bArr2 is reused for nonce and checksum below.
        if (!Arrays.equals(bArr, bArr2)) {
            codedOutput.writeBytes(4, this.signature);
        }
        if (!Arrays.equals(this.nonce, bArr2)) {
            codedOutput.writeBytes(6, this.nonce);
        }
        ArrayFieldsMessage arrayFieldsMessage = this.arrayFields;
        if (arrayFieldsMessage != null) {
            codedOutput.writeMessage(7, arrayFieldsMessage);
        }
        String str2 = this.keyId;
        if (str2 != null && !str2.equals("")) {
            codedOutput.writeString(8, this.keyId);
        }
        Header header2 = this.header;
        if (header2 != null) {
            // header and metadata use writeMessageField, while items, arrayFields and extras use
            // writeMessage; getSerializedSize mirrors this with
            // MessageUtil.computeMessageSizeField versus CodedOutput.computeMessageSize.
            codedOutput.writeMessageField(9, header2);
        }
        int i2 = this.platform;
        if (i2 != 0) {
            codedOutput.writeInt32(11, i2);
        }
        String str3 = this.deviceId;
        if (str3 != null && !str3.equals("")) {
            codedOutput.writeString(13, this.deviceId);
        }
        String str4 = this.locale;
        if (str4 != null && !str4.equals("")) {
            codedOutput.writeString(14, this.locale);
        }
        long j2 = this.expiration;
        if (j2 != 180000) {
            // Field 15 is a signed varint: a tag with wire type 0, then the zig-zag form of the
            // value, so -1 becomes 1 and 1 becomes 2, and small negative values stay short instead
            // of taking ten bytes.
            codedOutput.writeTag(15, 0);
            codedOutput.writeSInt64NoTag(j2);
        }
        Extras extras2 = this.extras;
        if (extras2 != null) {
            codedOutput.writeMessage(16, extras2);
        }
        long j3 = this.sequenceNumber;
        if (j3 != 0) {
            codedOutput.writeInt64(17, j3);
        }
        if (!Arrays.equals(this.checksum, bArr2)) {
            codedOutput.writeBytes(18, this.checksum);
        }
        int[] iArr = this.flags;
        if (iArr != null && iArr.length > 0) {
            int i3 = 0;
            while (true) {
                int[] iArr2 = this.flags;
                if (i3 >= iArr2.length) {
                    break;
                }
                // Each flag gets its own field-20 tag instead of one packed block, which is why
                // the size loop charges a tag for each element.
                codedOutput.writeInt32(20, iArr2[i3]);
                i3++;
            }
        }
        Metadata metadata2 = this.metadata;
        if (metadata2 != null) {
            codedOutput.writeMessageField(23, metadata2);
        }
        String str5 = this.deviceName;
        if (str5 != null && !str5.equals("")) {
            codedOutput.writeString(24, this.deviceName);
        }
        boolean z = this.enabled;
        // Only true is written; false is the default and produces nothing.
        if (z) {
            codedOutput.writeBool(25, z);
        }
        String str6 = this.sessionToken;
        if (str6 != null && !str6.equals("")) {
            codedOutput.writeString(26, this.sessionToken);
        }
        // The ProtoMessage part is written after all known fields, matching getSerializedSize,
        // which starts from it.
        super.writeTo(codedOutput);
    }


    @Override
    public final Object clone() throws CloneNotSupportedException {
        return cloneDeep();
    }

    @Override
    public final int getSerializedSize() {
        // Starts from the ProtoMessage part, then adds each known field under the same condition
        // writeTo uses to write it.
        int serializedSize = super.getSerializedSize();
        long j = this.timestamp;
        if (j != 0) {
            serializedSize += CodedOutput.computeInt64Size(1, j);
        }
        String str = this.login;
        if (str != null && !str.equals("")) {
            serializedSize += CodedOutput.computeStringSize(2, this.login);
        }
        Entry[] entryArr = this.items;
        if (entryArr != null && entryArr.length > 0) {
            int i = 0;
            while (true) {
                Entry[] entryArr2 = this.items;
                if (i >= entryArr2.length) {
                    break;
                }
                Entry entry = entryArr2[i];
                if (entry != null) {
                    serializedSize += CodedOutput.computeMessageSize(3, entry);
                }
                i++;
            }
        }
        byte[] bArr = this.signature;
        byte[] bArr2 = ProtoArrays.EMPTY_BYTES;
        if (!Arrays.equals(bArr, bArr2)) {
            serializedSize += CodedOutput.computeBytesSize(4, this.signature);
        }
        if (!Arrays.equals(this.nonce, bArr2)) {
            serializedSize += CodedOutput.computeBytesSize(6, this.nonce);
        }
        ArrayFieldsMessage arrayFieldsMessage = this.arrayFields;
        if (arrayFieldsMessage != null) {
            serializedSize += CodedOutput.computeMessageSize(7, arrayFieldsMessage);
        }
        String str2 = this.keyId;
        if (str2 != null && !str2.equals("")) {
            serializedSize += CodedOutput.computeStringSize(8, this.keyId);
        }
        Header header2 = this.header;
        if (header2 != null) {
            serializedSize += MessageUtil.computeMessageSizeField(9, header2);
        }
        int i2 = this.platform;
        if (i2 != 0) {
            // The size is split into tag bytes and value bytes; field 11 shifted left three bits
            // is 88, so its tag fits in one byte.
            serializedSize += CodedOutput.computeTagSize(11) + CodedOutput.computeInt32SizeNoTag(i2);
        }
        String str3 = this.deviceId;
        if (str3 != null && !str3.equals("")) {
            serializedSize += CodedOutput.computeStringSize(13, this.deviceId);
        }
        String str4 = this.locale;
        if (str4 != null && !str4.equals("")) {
            serializedSize += CodedOutput.computeStringSize(14, this.locale);
        }
        long j2 = this.expiration;
        if (j2 != 180000) {
            // The value is zig-zag encoded before sizing, to match writeSInt64NoTag. Example:
            // expiration 60000 becomes 120000, which needs three varint bytes, plus one byte for
            // tag 15, so this adds 4.
            serializedSize += CodedOutput.computeTagSize(15) + CodedOutput.computeUInt64SizeNoTag(CodedOutput.encodeZigZag64(j2));
        }
        Extras extras2 = this.extras;
        if (extras2 != null) {
            serializedSize += CodedOutput.computeMessageSize(16, extras2);
        }
        long j3 = this.sequenceNumber;
        if (j3 != 0) {
            serializedSize += CodedOutput.computeInt64Size(17, j3);
        }
        if (!Arrays.equals(this.checksum, bArr2)) {
            serializedSize += CodedOutput.computeBytesSize(18, this.checksum);
        }
        int[] iArr = this.flags;
        if (iArr != null && iArr.length > 0) {
            int i3 = 0;
            int i4 = 0;
            int[] iArr2;
            while (true) {
                iArr2 = this.flags;
                if (i3 >= iArr2.length) {
                    break;
                }
                i4 += CodedOutput.computeInt32SizeNoTag(iArr2[i3]);
                i3++;
            }
            // Each flag costs its value bytes plus a two-byte tag, because field 20 shifted left
            // three bits is 160, above the one-byte varint limit of 127. Example: flags {1, 300}
            // give 1 + 2 value bytes and 2 × 2 tag bytes, so this adds 7.
            serializedSize = serializedSize + i4 + (iArr2.length * 2);
        }
        Metadata metadata2 = this.metadata;
        if (metadata2 != null) {
            serializedSize += MessageUtil.computeMessageSizeField(23, metadata2);
        }
        String str5 = this.deviceName;
        if (str5 != null && !str5.equals("")) {
            serializedSize += CodedOutput.computeStringSize(24, this.deviceName);
        }
        if (this.enabled) {
            // A true bool takes one value byte after its tag; field 25 shifts to 200, so the tag
            // needs two bytes and this adds 3 in total.
            serializedSize += CodedOutput.computeTagSize(25) + 1;
        }
        String str6 = this.sessionToken;
        // sessionToken, field 26, is added last under the same non-empty test that writeTo uses.
        return (str6 == null || str6.equals("")) ? serializedSize : serializedSize + CodedOutput.computeStringSize(26, this.sessionToken);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetworkRequestMessage)) {
            return false;
        }
        NetworkRequestMessage networkRequestMessage = (NetworkRequestMessage) obj;
        // Fields are compared as Java values, not by what would be serialized: a null string and
        // an empty string differ here, although writeTo omits both.
        if (this.timestamp != networkRequestMessage.timestamp || this.sequenceNumber != networkRequestMessage.sequenceNumber) {
            return false;
        }
        String str = this.login;
        if (str == null) {
            if (networkRequestMessage.login != null) {
                return false;
            }
        } else if (!str.equals(networkRequestMessage.login)) {
            return false;
        }
        if (this.platform != networkRequestMessage.platform) {
            return false;
        }
        String str2 = this.sessionToken;
        if (str2 == null) {
            if (networkRequestMessage.sessionToken != null) {
                return false;
            }
        } else if (!str2.equals(networkRequestMessage.sessionToken)) {
            return false;
        }
        // items and flags are compared through ArrayUtil helpers, and byte arrays by content with
        // Arrays.equals.
        if (!ArrayUtil.equalsMessages(this.items, networkRequestMessage.items) || !Arrays.equals(this.signature, networkRequestMessage.signature)) {
            return false;
        }
        Header header2 = this.header;
        if (header2 == null) {
            if (networkRequestMessage.header != null) {
                return false;
            }
        } else if (!header2.equals(networkRequestMessage.header)) {
            return false;
        }
        if (!Arrays.equals(this.nonce, networkRequestMessage.nonce)) {
            return false;
        }
        String str3 = this.keyId;
        if (str3 == null) {
            if (networkRequestMessage.keyId != null) {
                return false;
            }
        } else if (!str3.equals(networkRequestMessage.keyId)) {
            return false;
        }
        String str4 = this.deviceId;
        if (str4 == null) {
            if (networkRequestMessage.deviceId != null) {
                return false;
            }
        } else if (!str4.equals(networkRequestMessage.deviceId)) {
            return false;
        }
        ArrayFieldsMessage arrayFieldsMessage = this.arrayFields;
        if (arrayFieldsMessage == null) {
            if (networkRequestMessage.arrayFields != null) {
                return false;
            }
        } else if (!arrayFieldsMessage.equals(networkRequestMessage.arrayFields)) {
            return false;
        }
        String str5 = this.locale;
        if (str5 == null) {
            if (networkRequestMessage.locale != null) {
                return false;
            }
        } else if (!str5.equals(networkRequestMessage.locale)) {
            return false;
        }
        if (this.expiration != networkRequestMessage.expiration) {
            return false;
        }
        Extras extras2 = this.extras;
        if (extras2 == null) {
            if (networkRequestMessage.extras != null) {
                return false;
            }
        } else if (!extras2.equals(networkRequestMessage.extras)) {
            return false;
        }
        if (!Arrays.equals(this.checksum, networkRequestMessage.checksum)) {
            return false;
        }
        String str6 = this.deviceName;
        if (str6 == null) {
            if (networkRequestMessage.deviceName != null) {
                return false;
            }
        } else if (!str6.equals(networkRequestMessage.deviceName)) {
            return false;
        }
        if (!ArrayUtil.equalsInts(this.flags, networkRequestMessage.flags)) {
            return false;
        }
        Metadata metadata2 = this.metadata;
        if (metadata2 == null) {
            if (networkRequestMessage.metadata != null) {
                return false;
            }
        } else if (!metadata2.equals(networkRequestMessage.metadata)) {
            return false;
        }
        if (this.enabled != networkRequestMessage.enabled) {
            return false;
        }
        SparseObjectArray sparseObjectArray = this.unknownFields;
        // Null and empty unknownFields count as the same; when this side has some, the other
        // side's must equal them.
        if (sparseObjectArray != null && !sparseObjectArray.isEmpty()) {
            return this.unknownFields.equals(networkRequestMessage.unknownFields);
        }
        SparseObjectArray sparseObjectArray2 = networkRequestMessage.unknownFields;
        return sparseObjectArray2 == null || sparseObjectArray2.isEmpty();
    }

    @Override
    public final MessageBase copy() throws CloneNotSupportedException {
        // copy and duplicate both go through clone, so each returns the deep copy made by
        // cloneDeep.
        return (NetworkRequestMessage) clone();
    }

    @Override
    public final ProtoMessage duplicate() throws CloneNotSupportedException {
        return (NetworkRequestMessage) clone();
    }


    @Override
    public final int hashCode() {
        // Mixes in the class name first, then folds each field in with a multiplier of 31.
        int hashCode = (NetworkRequestMessage.class.getName().hashCode() + 527) * 31;
        // Longs are folded by xoring their high and low 32 bits; for example, a timestamp of
        // 0x100000002 contributes 1 ^ 2 = 3.
        long j = this.timestamp;
        long j2 = this.sequenceNumber;
        String str = this.login;
        int i2 = 0;
        int hashCode2 = ((((hashCode + ((int) (j ^ (j >>> 32)))) * 31 + ((int) (j2 ^ (j2 >>> 32)))) * 31 * 31 + (str == null ? 0 : str.hashCode())) * 31 + this.platform) * 31;
        String str2 = this.sessionToken;
        // Any field added to equals also needs a term here, since equal messages must hash
        // equally; the fixed extra constant and the doubled factors of 31 are the same for every
        // instance and do not affect that rule.
        int hashCode3 = ((((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31 * 31 + 1237) * 31 + ArrayUtil.hashMessages(this.items)) * 31) + Arrays.hashCode(this.signature);
        Header header2 = this.header;
        int hashCode4 = (((hashCode3 * 31) + (header2 == null ? 0 : header2.hashCode())) * 31 + Arrays.hashCode(this.nonce)) * 31;
        String str3 = this.keyId;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.deviceId;
        int hashCode6 = hashCode5 + (str4 == null ? 0 : str4.hashCode());
        ArrayFieldsMessage arrayFieldsMessage = this.arrayFields;
        int hashCode7 = ((hashCode6 * 31) + (arrayFieldsMessage == null ? 0 : arrayFieldsMessage.hashCode())) * 31;
        String str5 = this.locale;
        int hashCode8 = (hashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        long j3 = this.expiration;
        Extras extras2 = this.extras;
        int hashCode9 = ((((hashCode8 + ((int) (j3 ^ (j3 >>> 32)))) * 31 + (extras2 == null ? 0 : extras2.hashCode())) * 31) + Arrays.hashCode(this.checksum)) * 31;
        String str6 = this.deviceName;
        int hashCode10 = (((hashCode9 + (str6 == null ? 0 : str6.hashCode())) * 31 * 31) + ArrayUtil.hashInts(this.flags)) * 31;
        Metadata metadata2 = this.metadata;
        // enabled adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        int hashCode11 = (((hashCode10 * 31 + (metadata2 == null ? 0 : metadata2.hashCode())) * 31) + (this.enabled ? 1231 : 1237)) * 31;
        SparseObjectArray sparseObjectArray = this.unknownFields;
        // Null and empty unknownFields both add 0, matching how equals treats them.
        if (sparseObjectArray != null && !sparseObjectArray.isEmpty()) {
            i2 = this.unknownFields.hashCode();
        }
        return hashCode11 + i2;
    }

    public final NetworkRequestMessage cloneDeep() throws CloneNotSupportedException {
        // Copies into a fresh object: items, header, arrayFields, extras, non-empty flags and
        // metadata are cloned, so changing them on the copy leaves this message as it was.
        NetworkRequestMessage networkRequestMessage;
        try {
            // Fields this method does not replace, including the strings and the signature, nonce
            // and checksum arrays, keep whatever the ProtoMessage duplicate gave the copy.
            networkRequestMessage = (NetworkRequestMessage) super.duplicate();
        } catch (CloneNotSupportedException e) {
            // A failure from the ProtoMessage duplicate surfaces as an AssertionError rather than
            // as the checked exception.
            throw new AssertionError(e);
        }
        Entry[] entryArr = this.items;
        if (entryArr != null && entryArr.length > 0) {
            // A new array of the same length; each non-null entry is cloned into the same slot and
            // null slots stay null. An empty items array is not replaced.
            networkRequestMessage.items = new Entry[entryArr.length];
            int i = 0;
            while (true) {
                Entry[] entryArr2 = this.items;
                if (i >= entryArr2.length) {
                    break;
                }
                if (entryArr2[i] != null) {
                    networkRequestMessage.items[i] = (Entry) entryArr2[i].clone();
                }
                i++;
            }
        }
        Header header2 = this.header;
        if (header2 != null) {
            networkRequestMessage.header = (Header) header2.clone();
        }
        ArrayFieldsMessage arrayFieldsMessage = this.arrayFields;
        if (arrayFieldsMessage != null) {
            networkRequestMessage.arrayFields = (ArrayFieldsMessage) arrayFieldsMessage.clone();
        }
        Extras extras2 = this.extras;
        if (extras2 != null) {
            networkRequestMessage.extras = (Extras) extras2.clone();
        }
        int[] iArr = this.flags;
        if (iArr != null && iArr.length > 0) {
            networkRequestMessage.flags = (int[]) iArr.clone();
        }
        Metadata metadata2 = this.metadata;
        if (metadata2 != null) {
            networkRequestMessage.metadata = (Metadata) metadata2.clone();
        }
        return networkRequestMessage;
    }
}
