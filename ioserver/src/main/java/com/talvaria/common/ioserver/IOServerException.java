package com.talvaria.common.ioserver;

import java.text.MessageFormat;
import java.util.List;

/**
 * The IOServerException throw by IOServer
 *
 */
public class IOServerException extends Exception {

    private static final long serialVersionUID = 1L;

    private String errorMsg; // the final substituted errorMsg with parameter
    private Object[] params; // parameters used to construct the errorMsg;

    /**
     * The message is formatted once here. An apostrophe in message starts a quoted section in
     * MessageFormat, so write two of them for a literal one.
     */
    public IOServerException(String message, Object... params) {
        super();
        this.params = params;
        this.errorMsg = MessageFormat.format(message, params);
    }

    public IOServerException(String message, List<Object> params) {
        super();
        // Copies the list into an array, so later changes to the list do not affect the
        // parameters. A null list throws.
        this.params = params.toArray(new Object[0]);
        this.errorMsg = MessageFormat.format(message, this.params);
    }

    /**
     *
     * @return the final errorMsg with parameter substituted.
     */
    @Override
    public String getMessage() {
        // Returns the formatted text; nothing is passed to the Exception superclass.
        return errorMsg;
    }

    public Object[] getParameters() {
        return params;
    }

}
