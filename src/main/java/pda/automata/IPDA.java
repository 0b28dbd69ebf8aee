package pda.automata;

/**
 * Runs the automaton on a word to decide acceptance; makeLog turns on a printed trace.
 */
public interface IPDA {
	
	public boolean run(String w);
	public void makeLog();

}
