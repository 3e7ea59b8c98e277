package Interfaces;

public interface Imprimivel {
	
	/**@return o cabeçalho a ser impresso junto ao corpo da página*/
	public String getCabecalhoPagina();
	
	/**@return o corpo da página*/
	public String getCorpoPagina();

}
