package pda.automata;

/**
 * Pairs an edge's input and stack actions with the state it leads to.
 */
public interface ITransition {
	
	public IEdge getEdge();
	public IState getState();
	public void setEdge(IEdge e);
	public void setState(IState state);

}
