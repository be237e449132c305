// Stand-in for the FTPC host API: the environment in which the host runs an activity.
package com.datasweep.compatibility.pnuts;

public class Environment {
}
