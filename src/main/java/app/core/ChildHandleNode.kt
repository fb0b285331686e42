/*
 * Job node that is always active, has no list of its own, and detaches by removing itself from its
 * parent job.
 */
package app.core

abstract class ChildHandleNode<out J : TaskSourceHolder>(
    /**
     * The job this node belongs to.
     */
    @JvmField val parent: J
) : JobNode(), ChildHandle, StateItem {

    override val list: JobNodeList? get() = null

    override fun detach() {
        (parent as JobSupport).removeNode(this)
    }

    override val isActive: Boolean get() = true
}
