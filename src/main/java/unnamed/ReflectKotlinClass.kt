/*
 * Represents a loaded Class as a RemoteSession through reflection. create reads the class
 * annotations into a ClassHeaderReader and returns null when no header results, so instances exist
 * only for classes that have one. Both send methods ignore the byte array and walk the class
 * itself; equality and hash follow the Class alone.
 */
package unnamed

internal class ReflectKotlinClass private constructor(
    val klass: Class<*>,
    private val header: KotlinClassHeader
) : RemoteSession {
    override val session: KotlinClassHeader
        get() = header

    override val config: ClassId
        get() = classIdOf(klass)

    override fun sendFrame(visitor: RemoteSession.ChannelCallbacks, bs: ByteArray?) {
        ClassStructureReader.loadClassAnnotations(klass, visitor)
    }

    override fun sendData(
        visitor: RemoteSession.ChannelFactory,
        bs: ByteArray?
    ) {
        ClassStructureReader.visitMembers(klass, visitor)
    }

    override fun equals(other: Any?): Boolean =
        other is ReflectKotlinClass &&
            klass == other.klass

    override fun hashCode(): Int = klass.hashCode()

    override fun toString(): String = "${ReflectKotlinClass::class.java.name}: $klass"

    companion object {
        fun create(klass: Class<*>): ReflectKotlinClass? {
            val visitor = ClassHeaderReader()
            ClassStructureReader.loadClassAnnotations(klass, visitor)
            val header = visitor.createHeader() ?: return null
            return ReflectKotlinClass(klass, header)
        }
    }

    override val location: String
        get() {
            // Dots become slashes, so a.b.C yields a/b/C.class.
            return "${klass.name.replace('.', '/')}.class"
        }
}
