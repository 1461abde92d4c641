/*
 * Message type whose shared default instance is built once in a static block and registered with
 * BaseMessage; dispatchMethod maps numeric operation codes to the objects the base machinery
 * requests.
 */
package unnamed;

public final class MessageRecord extends BaseMessage implements Dispatchable {
    private int version_;
    private SubMessage header_;
    private SubMessage body_;
    
    private static final MessageRecord DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new MessageRecord();
        // Runs once, on class initialization, after the default instance exists.
        BaseMessage.registerDefaultInstance(MessageRecord.class, DEFAULT_INSTANCE);
    }

    // Returns the object requested by the given operation code, or null for unknown codes.
    @Override
    public final Object dispatchMethod(int operation, Object arg1, Object arg2) {
        // Codes are shifted down by one, so operation 1 reaches case 0 and operation 3 reaches
        // case 2; operation 2 lands in case 1, which has no branch, so it returns null.
        switch (operation - 1) {
            case 0: // initialization flag
                return (byte) 1;
            case 2: // message info
            {
                String fmt = "";
                String typ = "";
                String kwd = "";
                Object[] args = new Object[]{typ, kwd, fmt};
               return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, fmt, args);
            }
            case 3: // new instance
               return new MessageRecord();
            case 4: // builder
                return new MessageFactory(null);
            case 5: // default instance
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
    
    public static MessageRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
