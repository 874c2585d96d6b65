/*
 * Non-final subclass of NCsysStateDevCall2 that adds no members.
 */
package de.solravik.floq.mq;

import de.garrotec.sys.NCsysStateDevCall2;

public
class MQcall extends NCsysStateDevCall2 {
}
