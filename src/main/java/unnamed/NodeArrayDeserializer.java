/*
 * Reads array content into a NodeArray built on NodeFactory.INSTANCE, leaving element reading to
 * readElements from ContainerNodeDeserializer. One deserialize creates a new NodeArray; the other
 * fills the NodeArray passed in and returns that same object. withFeatures returns a fresh copy
 * carrying the two given flags, and DEFAULT is a shared instance for NodeArray.class.
 */
package unnamed;

public final class NodeArrayDeserializer extends ContainerNodeDeserializer {

	public static final NodeArrayDeserializer DEFAULT = new NodeArrayDeserializer(NodeArray.class, Boolean.TRUE);

	public NodeArrayDeserializer(Class paramClass, Boolean paramBoolean) {
		super(paramClass, paramBoolean);
	}

	public NodeArrayDeserializer(ContainerNodeDeserializer paramObjectDeserializer, boolean paramBoolean1, boolean paramBoolean2) {
		super(paramObjectDeserializer, paramBoolean1, paramBoolean2);
	}

	@Override
	public final qd1 withFeatures(boolean paramBoolean1, boolean paramBoolean2) {
		return new NodeArrayDeserializer(this, paramBoolean1, paramBoolean2);
	}

	@Override
	public final Object deserialize(hf1 paramJsonParser, ke0 paramDeserializationContext) {
		// When the parser's t0 check fails, the context's l0 receives NodeArray.class and the
		// parser; throw null keeps the method from returning normally should l0 return.
		if (!paramJsonParser.t0()) {
			paramDeserializationContext.l0(NodeArray.class, paramJsonParser);
			throw null;
		} else {
			NodeFactory factory = NodeFactory.INSTANCE;
			NodeArray arrayBuilder = new NodeArray(factory);
			readElements(
				paramJsonParser,
				paramDeserializationContext,
				factory,
				new IntPairHolder(0, 0),
				arrayBuilder
			);
			return arrayBuilder;
		}
	}

	@Override
	public final Object deserialize(hf1 paramJsonParser, ke0 paramDeserializationContext, Object paramObject) {
		NodeArray arrayBuilder = (NodeArray) paramObject;
		if (!paramJsonParser.t0()) {
			paramDeserializationContext.l0(NodeArray.class, paramJsonParser);
			throw null;
		} else {
			readElements(
				paramJsonParser,
				paramDeserializationContext,
				NodeFactory.INSTANCE,
				new IntPairHolder(0, 0),
				arrayBuilder
			);
			return arrayBuilder;
		}
	}
}
