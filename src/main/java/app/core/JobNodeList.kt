/*
 * Linked list head that is always active and acts as its own list. describeList walks from next
 * back to the head and prints only ChildHandleNode entries, comma-separated, in the form
 * List{state}[a, b].
 */
package app.core

/**
 * Forms a list of [ChildHandleNode].
 */
class JobNodeList : LinkedListHead(), StateItem {
    override val isActive: Boolean get() = true
    override val list: JobNodeList get() = this
    override fun toString(): String = if (DEBUG) describeList("Active") else super.toString()

    fun describeList(state: String): String {
        val s = StringBuilder()
        s.append("List{")
        s.append(state)
        s.append("}[")
        var first = true
        var node = next as ListNode
        while (node != this) {
            if (node is ChildHandleNode<*>) {
                if (first) first = false else s.append(", ")
                s.append(node)
            }
            node = node.nextNode
        }
        s.append("]")
        return s.toString()
    }
}
