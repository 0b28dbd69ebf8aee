package pda.automata;

/**
 * Input symbol read, stack symbol popped and symbol pushed by one move, where null means no such
 * action.
 */
public interface IEdge {
	
	public Character getC();
	public void setC(Character c);
	public Character getPop();
	public void setPop(Character pop);
	public Character getPush();
	public void setPush(Character push);

}
