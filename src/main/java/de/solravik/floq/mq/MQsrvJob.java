/*
 * Final subclass of NCmqSrvJob that adds no members.
 */
package de.solravik.floq.mq;

import de.garrotec.NCmqSrvJob;

public
final class MQsrvJob extends NCmqSrvJob {
}
