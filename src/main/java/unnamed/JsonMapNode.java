/*
 * Holds a JSON object as an insertion-ordered map from field name to child node, and writes it to
 * a JsonOutput with or without type information. Both write paths read two settings from the
 * OutputContext. When either setting asks to drop empty arrays or null properties, the entries go
 * through serializeFields, which filters them; otherwise every entry is written. getSortedChildren
 * decides the entry order for every write. setChild and replaceChild store a null value as
 * NullValue.INSTANCE.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class JsonMapNode extends NodeContainer {
    /**
     * Keys keep their first-insertion order, and putting an existing key replaces its value
     * without moving it. equals and hashCode both read this map, so changing it changes them.
     */
    public final LinkedHashMap children;

    public JsonMapNode(NodeFactory factory) {
        super(factory);
        this.children = new LinkedHashMap();
    }

    @Override
    public final void serialize(JsonOutput jsonOutput, OutputContext outputContext) {
        boolean z;
        boolean z2;
        if (outputContext != null) {
            WriteConfig writeConfig = outputContext.config;
            // z is true when empty arrays must be left out, and z2 when null-valued properties
            // must be left out. With no context both stay false and every entry is written.
            z = !writeConfig.isEnabled(WriteFeature.WRITE_EMPTY_JSON_ARRAYS);
            MapperOption mapperOption = MapperOption.WRITE_NULL_PROPERTIES;
            z2 = !writeConfig.features.isEnabled(mapperOption);
        } else {
            z = false;
            z2 = false;
        }
        if (z || z2) {
            jsonOutput.writeStartObject(this);
            serializeFields(jsonOutput, outputContext, z, z2);
            jsonOutput.writeEndObject();
            return;
        }
        Map sortedChildren = getSortedChildren(outputContext);
        sortedChildren.size();
        jsonOutput.writeStartObjectAsValue(this);
        for (Map.Entry entry : (Set<Map.Entry>) sortedChildren.entrySet()) {
            jsonOutput.writeFieldName((String) entry.getKey());
            ((JsonNodeValue) entry.getValue()).serialize(jsonOutput, outputContext);
        }
        jsonOutput.writeEndObject();
    }

    @Override
    public final void serializeWithType(JsonOutput jsonOutput, OutputContext outputContext, TypeInfoWriter typeInfoWriter) {
        boolean z;
        boolean z2;
        if (outputContext != null) {
            WriteConfig writeConfig = outputContext.config;
            z = !writeConfig.isEnabled(WriteFeature.WRITE_EMPTY_JSON_ARRAYS);
            MapperOption mapperOption = MapperOption.WRITE_NULL_PROPERTIES;
            z2 = !writeConfig.features.isEnabled(mapperOption);
        } else {
            z = false;
            z2 = false;
        }
        // The type prefix opens the object as a START_OBJECT token, so no separate start call is
        // made here. writeTypeSuffix closes it using the context that the prefix returned.
        WriterContext writeTypePrefix = typeInfoWriter.writeTypePrefix(jsonOutput, typeInfoWriter.typeId(TokenKind.START_OBJECT, this));
        if (z || z2) {
            serializeFields(jsonOutput, outputContext, z, z2);
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) getSortedChildren(outputContext).entrySet()) {
                JsonNodeValue jsonNodeValue = (JsonNodeValue) entry.getValue();
                jsonOutput.writeFieldName((String) entry.getKey());
                jsonNodeValue.serialize(jsonOutput, outputContext);
            }
        }
        typeInfoWriter.writeTypeSuffix(jsonOutput, writeTypePrefix);
    }

    @Override
    public final Iterator elements() {
        return this.children.values().iterator();
    }

    @Override
    public final int getNodeType() {
        return 7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || !(obj instanceof JsonMapNode)) {
            return false;
        }
        // LinkedHashMap equality ignores order, so {a:1,b:2} equals {b:2,a:1}. hashCode stays
        // consistent with this because it also comes from the map.
        return this.children.equals(((JsonMapNode) obj).children);
    }

    @Override
    public final JsonNodeValue getNameNode() {
        JsonNodeValue jsonNodeValue = (JsonNodeValue) this.children.get("name");
        return jsonNodeValue != null ? jsonNodeValue : MissingValue.INSTANCE;
    }

    public final AbstractMap getSortedChildren(OutputContext outputContext) {
        MapperOption mapperOption = MapperOption.WRITE_PROPERTIES_SORTED;
        // Sorting needs a context with WRITE_PROPERTIES_SORTED on. In that case children added as
        // b then a come back as a, b in a fresh TreeMap copy ordered by String. Without it, or for
        // an empty map, the live map itself is returned.
        boolean isEnabled = outputContext != null && outputContext.config.features.isEnabled(mapperOption);
        LinkedHashMap linkedHashMap = this.children;
        return (!isEnabled || linkedHashMap.isEmpty()) ? linkedHashMap : new TreeMap(linkedHashMap);
    }

    public final JsonNodeValue replaceChild(String str, JsonNodeValue jsonNodeValue) {
        if (jsonNodeValue == null) {
            jsonNodeValue = NullValue.INSTANCE;
        }
        return (JsonNodeValue) this.children.put(str, jsonNodeValue);
    }

    @Override
    public final int hashCode() {
        return this.children.hashCode();
    }

    // Skips empty lists when z is set and null values (node type 5) when z2 is set.
    public final void serializeFields(JsonOutput jsonOutput, OutputContext outputContext, boolean z, boolean z2) {
        for (Map.Entry entry : (Set<Map.Entry>) getSortedChildren(outputContext).entrySet()) {
            JsonNodeValue jsonNodeValue = (JsonNodeValue) entry.getValue();
            if (z) {
                // Only a ListNode whose elements list is empty is dropped; a non-empty list or any
                // other empty container is still written.
                if (jsonNodeValue instanceof ListNode && ((ListNode) jsonNodeValue).elements.isEmpty()) {
                    continue;
                }
            }
            if (z2 && jsonNodeValue.getNodeType() == 5) {
                continue;
            }
            jsonOutput.writeFieldName((String) entry.getKey());
            jsonNodeValue.serialize(jsonOutput, outputContext);
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.children.isEmpty();
    }

    public final void setChild(String str, JsonNodeValue jsonNodeValue) {
        if (jsonNodeValue == null) {
            jsonNodeValue = NullValue.INSTANCE;
        }
        // The key check runs after the value substitution, so a null key throws
        // NullPointerException and nothing is stored.
        Objects.requireNonNull(str);
        this.children.put(str, jsonNodeValue);
    }
}
