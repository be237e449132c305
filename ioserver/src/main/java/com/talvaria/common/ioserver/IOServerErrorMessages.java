package com.talvaria.common.ioserver;

/**
 * This is an interface type of helper class which store error messages
 * along with variables to help identify the errors.
 *
 */
public interface IOServerErrorMessages {

    /**
     * Interface fields are implicitly static final. The placeholders are filled by MessageFormat
     * in order: ownerName, groupName, path.
     */
    public final String CANNOT_REGISTER_LD_GROUP = "Failed to register LiveData Group for ownerName={0} and groupName={1}.  LiveData Server cannot find the following path: {2}.";
    public final String CONFIGURED_LD_USER = "Please configure LiveData Server user/password and restart the ShopOperationsServer instance that runs IOServer.";
    /**
     * The two parts are joined at compile time into one constant.
     */
    public final String LD_LOGIN_FAILURE = "Cannot login LiveData Server with the configured user name and password. " + "Please re-configure LiveData Server user/password and restart the ShopOperationsServer instance that runs IOServer.";

}
