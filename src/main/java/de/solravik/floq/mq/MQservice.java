/*
 * Final subclass of NCmqSrvMgr that adds no members.
 */
package de.solravik.floq.mq;

import de.garrotec.NCmqSrvMgr;

public
final class MQservice extends NCmqSrvMgr {
}
