// Stand-in for the FTPC host API: the base class of a user web service that the host publishes.
package com.talvaria.eventmanager.ws;

public class UserService {
}
