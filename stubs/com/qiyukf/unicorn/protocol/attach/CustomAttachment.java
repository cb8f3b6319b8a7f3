/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a command
 * of the service's protocol, which travels as the JSON of its fields. */
package com.qiyukf.unicorn.protocol.attach;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

public abstract class CustomAttachment {
    private static final SerializeConfig WRITER = new SerializeConfig(true);
    private static final ParserConfig READER = new ParserConfig(true);

    static {
        WRITER.setAsmEnable(false);
        READER.setAsmEnable(false);
    }

    private int cmdId;

    protected CustomAttachment(int cmdId) {
        this.cmdId = cmdId;
    }

    public int getCmdId() {
        return cmdId;
    }

    public String toJson() {
        return JSON.toJSONString(this, WRITER);
    }

    public static <T extends CustomAttachment> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type, READER);
    }
}
