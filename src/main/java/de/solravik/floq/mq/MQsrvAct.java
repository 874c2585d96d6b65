/*
 * Final subclass of NCmqSrvDevAct that adds no members.
 */
package de.solravik.floq.mq;

import de.garrotec.NCmqSrvDevAct;

public
final class MQsrvAct extends NCmqSrvDevAct {
}
