/*
 * A base NodeVisitor whose visit methods each pass their node to one of three fallbacks:
 * visitDefault, visitNamed (which itself goes on to visitDefault), or visitOther. A subclass can
 * override a fallback to handle a whole group of node kinds, or a single visit method to handle
 * one kind.
 */
package unnamed;

public class ResultVisitor<R, D> implements NodeVisitor<R, D> {
    @Override
    public R visitDeclaration(ChargeConfigSource declaration, D data) {
        return this.visitDefault(declaration, data);
    }

    @Override
    public R visitBinary(final BinaryNode binary, D data) {
        // Binary, unary and assign nodes go to visitOther, not visitDefault, so overriding
        // visitDefault alone does not cover them.
        return this.visitOther(binary, data);
    }

    @Override
    public R visitUnary(final UnaryNode unary, D data) {
        return this.visitOther(unary, data);
    }

    @Override
    public R visitLiteral(final ClassDescriptor literal, D data) {
        return this.visitDefault(literal, data);
    }

    @Override
    public R visitAssign(final AssignNode assign, D data) {
        return this.visitOther(assign, data);
    }

    @Override
    public R visitArray(final TextContent array, D data) {
        return this.visitDefault(array, data);
    }

    @Override
    public R visitIndex(final Placeholder2 index, D data) {
        return this.visitDefault(index, data);
    }

    @Override
    public R visitCast(final CastNode cast, D data) {
        return this.visitDefault(cast, data);
    }

    @Override
    public R visitLambda(final Density lambda, D data) {
        return this.visitDefault(lambda, data);
    }

    @Override
    public R visitLet(final TypeParameter let, D data) {
        return this.visitDefault(let, data);
    }

    @Override
    public R visitMethod(final MethodNode method, D data) {
        return this.visitNamed(method, data);
    }

    /**
     * Returns null for every node routed here unless a subclass overrides it.
     */
    public R visitDefault(final TextSource defaults, D data) {
        return null;
    }

    /**
     * Only method nodes come here, so a subclass can treat them apart before they fall back to
     * visitDefault.
     */
    public R visitNamed(final ExpressionValue namedNode, D data) {
        return this.visitDefault(namedNode, data);
    }

    @Override
    public R visitOther(final FunctionDescriptor otherNode, D data) {
        throw null;
    }
}
